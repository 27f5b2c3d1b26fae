// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.work.util;

import java.util.Arrays;
import java.util.List;

public class ListSingleSelection<T> {
	private final List<T> values;
	private T selected;

	@SafeVarargs
	public ListSingleSelection(T... values) {
		this.values = Arrays.asList(values);
		this.selected = values.length > 0 ? values[0] : null;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	public T getSelectedValue() {
		return selected;
	}

	public void setSelectedValue(T value) {
		if (!values.contains(value)) {
			throw new IllegalArgumentException("not a possible value: " + value);
		}
		selected = value;
	}
}
