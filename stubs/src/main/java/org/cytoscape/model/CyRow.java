// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.model;

import java.util.List;
import java.util.Map;

public interface CyRow {
	<T> T get(String column, Class<? extends T> type);

	<T> void set(String column, T value);

	<T> List<T> getList(String column, Class<T> elementType);

	Map<String, Object> getAllValues();
}
