/*
 * Base for log records that share an object ID, a business key, a user ID and two timestamps, each
 * timestamp paired with a string field. Each instance gets a random key when it is created, and
 * every setter can replace it. Jackson writes and reads the two Date fields with a fixed pattern
 * and time zone. The string companions are separate fields that nothing here computes from the
 * Dates, so callers must fill both.
 */
package cn.tellerex.uaa.sdk.vo.log;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.UUID;

public abstract class AbstractLog {
    
    @ApiModelProperty(value = "主键ID", example = "1L")
    private String objectId;
    
    /**
     * Each instance starts with its own random UUID string, a 36-character value with hyphens, and
     * setKey can overwrite it, including with null.
     */
    @ApiModelProperty(value = "业务ID", example = "1L", required = true)
    private String key = UUID.randomUUID().toString();
    
    @ApiModelProperty(value = "用户ID", example = "admin")
    private String userId;
    
    @ApiModelProperty(value = "访问时间", example = "2012-12-21 00:00:00", required = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date producerDate;
    
    @ApiModelProperty(value = "访问时间-格式化", example = "2012-12-21 00:00:00")
    private String producerDateString;
    
    @ApiModelProperty(value = "入库时间", example = "2012-12-21 00:00:00", required = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date consumerDate;
    
    @ApiModelProperty(value = "入库时间-格式化", example = "2012-12-21 00:00:00")
    private String consumerDateString;

    public String getObjectId() {
        return objectId;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    public Date getProducerDate() {
        return producerDate;
    }

    public String getProducerDateString() {
        return producerDateString;
    }

    public Date getConsumerDate() {
        return consumerDate;
    }

    public String getConsumerDateString() {
        return consumerDateString;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProducerDate(Date producerDate) {
        this.producerDate = producerDate;
    }

    public void setProducerDateString(String producerDateString) {
        this.producerDateString = producerDateString;
    }

    public void setConsumerDate(Date consumerDate) {
        this.consumerDate = consumerDate;
    }

    public void setConsumerDateString(String consumerDateString) {
        this.consumerDateString = consumerDateString;
    }
}
