// Stand-in for Cytoscape (stubs/): network and node views, which hold visual property values.
package org.cytoscape.standin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;
import org.cytoscape.view.model.VisualProperty;

class ViewImpl<S> implements View<S> {
	private final S model;
	private final Map<VisualProperty<?>, Object> values = new HashMap<VisualProperty<?>, Object>();

	ViewImpl(S model) {
		this.model = model;
	}

	public S getModel() {
		return model;
	}

	@SuppressWarnings("unchecked")
	public <T> T getVisualProperty(VisualProperty<T> property) {
		return values.containsKey(property) ? (T) values.get(property) : property.getDefault();
	}

	public <T> void setVisualProperty(VisualProperty<T> property, T value) {
		values.put(property, value);
	}

	static class NetworkView extends ViewImpl<CyNetwork> implements CyNetworkView {
		private final Map<CyNode, View<CyNode>> nodeViews = new HashMap<CyNode, View<CyNode>>();

		NetworkView(CyNetwork network) {
			super(network);
		}

		public Collection<View<CyNode>> getNodeViews() {
			return getModel().getNodeList().stream().map(this::getNodeView).collect(Collectors.toList());
		}

		public View<CyNode> getNodeView(CyNode node) {
			return getModel().getNode(node.getSUID()) == null ? null : nodeViews.computeIfAbsent(node, ViewImpl::new);
		}

		/**
		 * Empty in this stub, unlike Cytoscape, where updateView pushes visual property changes to
		 * the rendered view.
		 */
		public void updateView() {
		}
	}
}
