// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.view.model;

public final class VisualProperty<T> {
	private final String id;
	private final T defaultValue;

	public VisualProperty(String id, T defaultValue) {
		this.id = id;
		this.defaultValue = defaultValue;
	}

	public String getIdString() {
		return id;
	}

	public T getDefault() {
		return defaultValue;
	}
}
