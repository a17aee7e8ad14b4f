/*
 * Carries a dimension code and a job number as a request for an employee's organization and post
 * information. It is built through the static of factory or filled through setters, and equality
 * and hashing compare both fields, with two nulls counting as equal.
 */
package cn.tellerex.uaa.sdk.vo.org;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "员工组织架构信息查询请求VO")
public class OrgPostInfoQueryReqVO {
    @ApiModelProperty(value = "维度编码", example = "DEFAULT")
    private String dimensionCode;

    @ApiModelProperty(value = "工号", example = "88888888")
    private String jobNumber;

    public String getDimensionCode() {
        return dimensionCode;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setDimensionCode(String dimensionCode) {
        this.dimensionCode = dimensionCode;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrgPostInfoQueryReqVO)) return false;
        final OrgPostInfoQueryReqVO other = (OrgPostInfoQueryReqVO) o;
        // canEqual lets a subclass that overrides it refuse equality with this class, so
        // a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$dimensionCode = this.getDimensionCode();
        final Object other$dimensionCode = other.getDimensionCode();
        if (this$dimensionCode == null ? other$dimensionCode != null : !this$dimensionCode.equals(other$dimensionCode))
            return false;
        final Object this$jobNumber = this.getJobNumber();
        final Object other$jobNumber = other.getJobNumber();
        if (this$jobNumber == null ? other$jobNumber != null : !this$jobNumber.equals(other$jobNumber)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrgPostInfoQueryReqVO;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*59 plus its hash, with 43 standing for null; when both
        // fields are null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $dimensionCode = this.getDimensionCode();
        result = result * PRIME + ($dimensionCode == null ? 43 : $dimensionCode.hashCode());
        final Object $jobNumber = this.getJobNumber();
        result = result * PRIME + ($jobNumber == null ? 43 : $jobNumber.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrgPostInfoQueryReqVO(dimensionCode=" + this.getDimensionCode() + ", jobNumber=" + this.getJobNumber() + ")";
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so code outside the class
     * creates instances only through of.
     */
    private OrgPostInfoQueryReqVO(String dimensionCode, String jobNumber) {
        this.dimensionCode = dimensionCode;
        this.jobNumber = jobNumber;
    }

    /**
     * Passes both values straight through with no checks, so null or empty codes are accepted
     * here.
     */
    public static OrgPostInfoQueryReqVO of(String dimensionCode, String jobNumber) {
        return new OrgPostInfoQueryReqVO(dimensionCode, jobNumber);
    }
}
