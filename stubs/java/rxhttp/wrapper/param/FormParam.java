// Stand-in for RxHttp's rxhttp.wrapper.param.FormParam: url-encoded form, multipart once files are added.
package rxhttp.wrapper.param;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;

public class FormParam extends Param {
    private final List<KeyValuePair> fields = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        fields.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addFile(UpFile file) {
        files.add(file);
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            for (KeyValuePair p : fields) b.add(p.getKey(), p.getValue() == null ? "" : String.valueOf(p.getValue()));
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair p : fields) b.addFormDataPart(p.getKey(), p.getValue() == null ? "" : String.valueOf(p.getValue()));
        for (UpFile f : files) {
            String type = URLConnection.guessContentTypeFromName(f.getFilename());
            MediaType mediaType = MediaType.get(type == null ? "application/octet-stream" : type);
            b.addFormDataPart(f.getKey(), f.getFilename(), RequestBody.create(f.getFile(), mediaType));
        }
        return b.build();
    }
}
