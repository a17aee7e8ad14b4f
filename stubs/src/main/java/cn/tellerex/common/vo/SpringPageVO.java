// Stand-in for the maker's cn.tellerex.common library (not to be had): a page of results, as Spring Data pages are written in JSON.
package cn.tellerex.common.vo;

import java.util.List;

import lombok.Data;

/**
 * One page of results: its content, the totals, and the page number (from 0) and size.
 */
@Data
public class SpringPageVO<T> {

    private List<T> content;
    private long totalElements;
    private int totalPages;
    private int number;
    private int size;
}
