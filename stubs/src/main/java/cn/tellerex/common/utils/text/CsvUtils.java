// Stand-in for the maker's cn.tellerex.common library (not to be had): reading CSV, handed on to commons-csv.
package cn.tellerex.common.utils.text;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

public class CsvUtils {

    /** Reads every row of the UTF-8 stream (no header is taken off; blank lines are skipped) and closes it. */
    public static List<String[]> read(InputStream in) throws IOException {
        try (CSVParser parser = CSVFormat.DEFAULT.parse(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return parser.getRecords().stream().map(CSVRecord::values).collect(Collectors.toList());
        }
    }
}
