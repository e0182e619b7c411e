/*
 * Serializable holder of a file's path, name, extension and type, passed to CameraVideoFragment as
 * its "MyFile" argument.
 */
package com.syvino.olous.ui.camera

import java.io.Serializable

class MyFile(FilePath: String, FileName: String, FileExtension: String, FileType: String) : Serializable {
    var filePath: String = FilePath

    var fileName: String = FileName

    var fileExtension: String = FileExtension

    var fileType: String = FileType
}
