/*
 * Plain holder that pairs an image path with its CropMatrix.
 */
package com.syvino.olous.ui.gallery;

import com.fenchtose.nocropper.CropMatrix;

public class CropImage {

  public CropMatrix cropMatrix;
  public String path;
}
