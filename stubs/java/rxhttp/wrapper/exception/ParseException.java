// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException: a reply that could not be used.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    /**
     * getLocalizedMessage is not overridden in this stub, so it returns the message; RxHttp's
     * ParseException returns the error code from it.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
