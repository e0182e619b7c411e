/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.syvino.olous.model

class EmptyResponse
