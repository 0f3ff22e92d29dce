/*
 * Gives each table column and row a stable generated name, numbering columns and rows separately
 * from zero in the order they are first requested.
 */
package io.graphml.serialization;

import b.M.table.Column;
import b.M.table.Row;

import java.util.HashMap;
import java.util.Map;

/**
 * Assigns generated names to table columns and rows.
 */
final class KeyNamer {
  final Map columnNames = new HashMap();
  final Map rowNames = new HashMap();

  String getColumnName(Column column) {
    String name = (String)columnNames.get(column);
    if (name == null) {
      // The map size before insertion is the next index: the first column gets column_0, a second
      // distinct column gets column_1, and asking again for the first still returns column_0.
      name = "column_"+Integer.toString(columnNames.size());
      columnNames.put(column, name);
    }
    return name;
  }

  String getRowName(Row row) {
    String name = (String)rowNames.get(row);
    if (name == null) {
      // Rows are counted independently of columns, so the first row is row_0 even after columns
      // have been named.
      name = "row_"+Integer.toString(rowNames.size());
      rowNames.put(row, name);
    }
    return name;
  }
}
