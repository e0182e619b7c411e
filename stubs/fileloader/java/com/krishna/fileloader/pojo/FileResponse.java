// Stand-in for File-Loader 1.2's FileResponse: the loaded body (here the downloaded File).
package com.krishna.fileloader.pojo;

public final class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
