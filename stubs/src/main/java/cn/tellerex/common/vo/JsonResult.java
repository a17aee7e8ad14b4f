// Stand-in for the maker's cn.tellerex.common library (not to be had): the {code, msg, data} envelope of JSON answers.
package cn.tellerex.common.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import org.springframework.http.ResponseEntity;

/**
 * The envelope of a JSON answer: a code ({@link #SUCCESS_CODE} when it went well), a message and the data.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonResult<T> {

    public static final int SUCCESS_CODE = 0;
    public static final String SUCCESS_MSG = "success";

    private int code;
    private String msg;
    private T data;

    /** A successful result carrying the data. */
    public static <T> JsonResult<T> of(T data) {
        JsonResult<T> result = new JsonResult<>();
        result.setCode(SUCCESS_CODE);
        result.setMsg(SUCCESS_MSG);
        result.setData(data);
        return result;
    }

    /** The envelope in the response's body; without a body, a result coded with the HTTP status. */
    public static <R extends JsonResult<?>> R of(ResponseEntity<R> responseEntity) {
        R body = responseEntity.getBody();
        if (body != null) {
            return body;
        }
        JsonResult<Object> result = new JsonResult<>();
        result.setCode(responseEntity.getStatusCodeValue());
        result.setMsg(responseEntity.getStatusCode().getReasonPhrase());
        @SuppressWarnings("unchecked")
        R empty = (R) result;
        return empty;
    }

    @JsonIgnore
    public boolean isOK() {
        return code == SUCCESS_CODE;
    }
}
