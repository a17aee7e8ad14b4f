// Stand-in for the maker's cn.tellerex.common library (not to be had): the paging part of a query.
package cn.tellerex.common.vo;

import lombok.Data;

/**
 * Paging of a query: the page number (from 0) and the page size.
 */
@Data
public class PageVO {

    private Integer page = 0;
    private Integer size = 10;
}
