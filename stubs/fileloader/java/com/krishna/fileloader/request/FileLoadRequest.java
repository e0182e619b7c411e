// Stand-in for File-Loader 1.2's FileLoadRequest: what was asked for (a URL into a directory).
package com.krishna.fileloader.request;

import java.io.File;

public final class FileLoadRequest {
    private final String uri;
    private final File directory;

    public FileLoadRequest(String uri, File directory) {
        this.uri = uri;
        this.directory = directory;
    }
}
