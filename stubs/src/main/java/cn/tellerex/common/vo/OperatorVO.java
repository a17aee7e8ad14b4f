// Stand-in for the maker's cn.tellerex.common library (not to be had): who did an operation, and from where.
package cn.tellerex.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The operator of a request: username, name and client IP.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class OperatorVO {

    private String username;
    private String name;
    private String ip;
}
