// Stand-in for the maker's cn.tellerex.common library (not to be had): reading CSV.
package cn.tellerex.common.utils.text;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * CSV (RFC 4180): comma-separated, fields may be quoted with '"', a quote inside doubled, line breaks inside quotes kept.
 */
public class CsvUtils {

    /** Reads every row of the UTF-8 stream (no header is taken off; blank lines are skipped) and closes it. */
    public static List<String[]> read(InputStream in) throws IOException {
        String text;
        try (InputStream input = in) {
            text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        List<String[]> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean blank = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c != '"') {
                    field.append(c);
                } else if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    quoted = false;
                }
            } else if (c == '"') {
                quoted = true;
                blank = false;
            } else if (c == ',') {
                row.add(field.toString());
                field.setLength(0);
                blank = false;
            } else if (c == '\r' || c == '\n') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                endRow(rows, row, field, blank);
                blank = true;
            } else {
                field.append(c);
                blank = false;
            }
        }
        endRow(rows, row, field, blank);
        return rows;
    }

    private static void endRow(List<String[]> rows, List<String> row, StringBuilder field, boolean blank) {
        if (!blank) {
            row.add(field.toString());
            rows.add(row.toArray(new String[0]));
        }
        row.clear();
        field.setLength(0);
    }
}
