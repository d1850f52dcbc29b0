// Stand-in for RxHttp's generated rxhttp.RxHttpFormParam: form fields and files, with upload progress.
package rxhttp;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.FormParam;

public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(new UpFile(key, file));
        return this;
    }

    public RxHttpFormParam addFile(String key, List<File> files) {
        for (File f : files) param.addFile(new UpFile(key, f));
        return this;
    }

    public RxHttpFormParam addFile(List<UpFile> files) {
        for (UpFile f : files) param.addFile(f);
        return this;
    }

    /** Reports upload progress (and then the result) on the given scheduler. */
    public RxHttpFormParam upload(Consumer<Progress> progressConsumer, Scheduler scheduler) {
        this.progressConsumer = progressConsumer;
        this.progressScheduler = scheduler;
        return this;
    }
}
