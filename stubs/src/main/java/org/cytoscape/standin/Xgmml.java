// Stand-in for Cytoscape (stubs/): opens a network from an XGMML file, with typed attributes, directed edges and node locations.
package org.cytoscape.standin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cytoscape.model.CyIdentifiable;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Xgmml {
	private Xgmml() {
	}

	static CyNetworkView open(Host host, File file) throws Exception {
		Element graph = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		CyNetwork network = host.createNetwork();
		CyNetworkView view = host.createNetworkView(network);
		Map<String, CyNode> ids = new HashMap<String, CyNode>();
		boolean directed = !"0".equals(graph.getAttribute("directed"));
		for (Element element : children(graph, "node")) {
			CyNode node = network.addNode();
			ids.put(element.getAttribute("id"), node);
			network.getRow(node).set(CyNetwork.NAME, element.getAttribute("label"));
			attributes(network, (Network.Table) network.getDefaultNodeTable(), node, element);
			List<Element> graphics = children(element, "graphics");
			int i = ids.size() - 1;
			boolean placed = !graphics.isEmpty() && graphics.get(0).hasAttribute("x");
			view.getNodeView(node).setVisualProperty(BasicVisualLexicon.NODE_X_LOCATION, placed ? Double.valueOf(graphics.get(0).getAttribute("x")) : i % 6 * 120.0);
			view.getNodeView(node).setVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION, placed ? Double.valueOf(graphics.get(0).getAttribute("y")) : i / 6 * 100.0);
		}
		for (Element element : children(graph, "edge")) {
			String edgeDirected = element.getAttribute("cy:directed");
			attributes(network, ((Network) network).edgeTable, network.addEdge(ids.get(element.getAttribute("source")),
					ids.get(element.getAttribute("target")), edgeDirected.isEmpty() ? directed : edgeDirected.equals("1")), element);
		}
		network.getRow(network).set(CyNetwork.NAME, host.getSuggestedNetworkTitle(graph.hasAttribute("label") ? graph.getAttribute("label") : file.getName()));
		host.addNetwork(network);
		host.addNetworkView(view);
		return view;
	}

	private static void attributes(CyNetwork network, Network.Table table, CyIdentifiable entry, Element element) {
		for (Element att : children(element, "att")) {
			String name = att.getAttribute("name"), type = att.getAttribute("type");
			if (type.equals("list")) {
				List<Object> values = new ArrayList<Object>();
				Class<?> elementType = String.class;
				for (Element item : children(att, "att")) {
					elementType = type(item.getAttribute("type"));
					values.add(value(item));
				}
				if (table.getColumn(name) == null) {
					table.createListColumn(name, elementType, false);
				}
				network.getRow(entry).set(name, values);
			} else {
				if (table.getColumn(name) == null) {
					table.createColumn(name, type(type), false);
				}
				network.getRow(entry).set(name, value(att));
			}
		}
	}

	private static Class<?> type(String type) {
		return type.equals("integer") ? Integer.class : type.equals("real") ? Double.class : type.equals("boolean") ? Boolean.class : String.class;
	}

	private static Object value(Element att) {
		String type = att.getAttribute("type"), value = att.getAttribute("value");
		return type.equals("integer") ? Integer.valueOf(value) : type.equals("real") ? Double.valueOf(value)
				: type.equals("boolean") ? (Object) (value.equals("1") || value.equals("true")) : value;
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && ((Element) child).getTagName().equals(tag)) {
				children.add((Element) child);
			}
		}
		return children;
	}
}
