// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

import java.util.List;

public interface CyTable {
	CyRow getRow(Object primaryKey);

	List<CyRow> getAllRows();

	CyColumn getColumn(String name);

	<T> void createColumn(String name, Class<? extends T> type, boolean immutable);

	<T> void createListColumn(String name, Class<T> elementType, boolean immutable);

	int getRowCount();
}
