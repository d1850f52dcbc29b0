// Stand-in for RxHttp's rxhttp.wrapper.entity.UpFile: a file sent as a multipart part under a key.
package rxhttp.wrapper.entity;

import java.io.File;

public class UpFile {
    private final String key;
    private final File file;

    public UpFile(String key, String path) {
        this(key, new File(path));
    }

    public UpFile(String key, File file) {
        this.key = key;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return file.getName();
    }
}
