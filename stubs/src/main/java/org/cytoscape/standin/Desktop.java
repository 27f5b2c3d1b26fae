// Stand-in for Cytoscape (stubs/): its desktop window, started with the app's bundle jar and any XGMML network files.
package org.cytoscape.standin;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.cytoscape.application.swing.CyAction;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.View;
import org.cytoscape.view.presentation.property.BasicVisualLexicon;
import org.cytoscape.view.vizmap.VisualStyle;
import org.cytoscape.work.TaskFactory;
import org.osgi.framework.ServiceReference;

public class Desktop extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final int RADIUS = 18, MARGIN = 40;

	private final Host host;
	private final JComboBox<Object> networkChoice = new JComboBox<Object>();
	private final JComboBox<VisualStyle> styleChoice = new JComboBox<VisualStyle>();
	private final List<CyNetwork> listed = new ArrayList<CyNetwork>();
	private double scale = 1, minX, minY;
	private boolean refreshing;

	public static void main(String[] args) throws Exception {
		Host host = Host.start();
		host.install(new File(args[0]));
		for (int i = 1; i < args.length; i++) {
			host.open(new File(args[i]));
		}
		SwingUtilities.invokeLater(() -> new Desktop(host).showWindow());
	}

	Desktop(Host host) {
		this.host = host;
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(800, 700));
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				CyNetworkView view = host.getCurrentNetworkView();
				View<CyNode> hit = view == null ? null : nodeAt(view, e.getX(), e.getY());
				if (SwingUtilities.isRightMouseButton(e)) {
					if (hit != null) {
						host.nodeMenu(view, hit).show(Desktop.this, e.getX(), e.getY());
					}
				} else if (view != null) {
					for (CyNode node : view.getModel().getNodeList()) {
						boolean kept = e.isShiftDown() && Boolean.TRUE.equals(view.getModel().getRow(node).get("selected", Boolean.class));
						view.getModel().getRow(node).set("selected", kept || hit != null && hit.getModel() == node);
					}
				}
				repaint();
			}
		});
		networkChoice.addActionListener(e -> {
			int index = networkChoice.getSelectedIndex();
			if (!refreshing && index >= 0) {
				host.setCurrentNetwork(listed.get(index));
			}
		});
		styleChoice.addActionListener(e -> {
			CyNetworkView view = host.getCurrentNetworkView();
			if (!refreshing && view != null && styleChoice.getSelectedItem() != null) {
				host.setVisualStyle((VisualStyle) styleChoice.getSelectedItem(), view);
				host.getVisualStyle(view).apply(view);
			}
		});
		new Timer(300, e -> refresh()).start();
	}

	void showWindow() {
		JFrame frame = new JFrame("Cytoscape stand-in");
		JMenuBar bar = new JMenuBar();
		for (Map.Entry<CyAction, ServiceReference<CyAction>> action : host.services(CyAction.class).entrySet()) {
			menu(bar, action.getKey().getPreferredMenu()).add(new JMenuItem(action.getKey()));
		}
		for (Map.Entry<TaskFactory, ServiceReference<TaskFactory>> factory : host.services(TaskFactory.class).entrySet()) {
			JMenuItem item = new JMenuItem((String) factory.getValue().getProperty("title"));
			item.addActionListener(e -> host.execute(factory.getKey().createTaskIterator()));
			menu(bar, (String) factory.getValue().getProperty("preferredMenu")).add(item);
		}
		JPanel top = new JPanel();
		top.add(new JLabel("Network:"));
		top.add(networkChoice);
		top.add(new JLabel("Style:"));
		top.add(styleChoice);
		host.west.tabs.setPreferredSize(new Dimension(420, 700));
		frame.setJMenuBar(bar);
		frame.add(top, BorderLayout.NORTH);
		frame.add(host.west.tabs, BorderLayout.WEST);
		frame.add(this, BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	private static JMenu menu(JMenuBar bar, String path) {
		JMenu menu = null;
		for (String name : path.split("\\.")) {
			JMenu found = null;
			int count = menu == null ? bar.getMenuCount() : menu.getItemCount();
			for (int i = 0; i < count; i++) {
				JMenuItem item = menu == null ? bar.getMenu(i) : menu.getItem(i);
				if (item instanceof JMenu && item.getText().equals(name)) {
					found = (JMenu) item;
				}
			}
			if (found == null) {
				found = new JMenu(name);
				if (menu == null) {
					bar.add(found);
				} else {
					menu.add(found);
				}
			}
			menu = found;
		}
		return menu;
	}

	/** Keeps the network and style choices in step with the host, and redraws the current view. */
	private void refresh() {
		refreshing = true;
		List<CyNetwork> networks = new ArrayList<CyNetwork>(host.getNetworkSet());
		if (!networks.equals(listed)) {
			listed.clear();
			listed.addAll(networks);
			networkChoice.removeAllItems();
			networks.forEach(n -> networkChoice.addItem(n.getRow(n).get(CyNetwork.NAME, String.class)));
		}
		networkChoice.setSelectedIndex(listed.indexOf(host.getCurrentNetwork()));
		if (styleChoice.getItemCount() != host.getAllVisualStyles().size()) {
			styleChoice.removeAllItems();
			host.getAllVisualStyles().forEach(styleChoice::addItem);
		}
		CyNetworkView view = host.getCurrentNetworkView();
		styleChoice.setSelectedItem(view == null ? null : host.getVisualStyle(view));
		refreshing = false;
		repaint();
	}

	private double x(View<CyNode> nodeView) {
		return (nodeView.getVisualProperty(BasicVisualLexicon.NODE_X_LOCATION) - minX) * scale + MARGIN;
	}

	private double y(View<CyNode> nodeView) {
		return (nodeView.getVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION) - minY) * scale + MARGIN;
	}

	private View<CyNode> nodeAt(CyNetworkView view, int x, int y) {
		for (View<CyNode> nodeView : view.getNodeViews()) {
			if (Math.hypot(x(nodeView) - x, y(nodeView) - y) <= RADIUS) {
				return nodeView;
			}
		}
		return null;
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		CyNetworkView view = host.getCurrentNetworkView();
		if (view == null) {
			return;
		}
		Graphics2D g = (Graphics2D) graphics;
		double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		minX = minY = Double.MAX_VALUE;
		for (View<CyNode> nodeView : view.getNodeViews()) {
			minX = Math.min(minX, nodeView.getVisualProperty(BasicVisualLexicon.NODE_X_LOCATION));
			minY = Math.min(minY, nodeView.getVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION));
			maxX = Math.max(maxX, nodeView.getVisualProperty(BasicVisualLexicon.NODE_X_LOCATION));
			maxY = Math.max(maxY, nodeView.getVisualProperty(BasicVisualLexicon.NODE_Y_LOCATION));
		}
		scale = Math.min(1, Math.min((getWidth() - 2 * MARGIN) / Math.max(1, maxX - minX), (getHeight() - 2 * MARGIN) / Math.max(1, maxY - minY)));
		CyNetwork network = view.getModel();
		g.setColor(Color.GRAY);
		for (CyEdge edge : network.getEdgeList()) {
			View<CyNode> source = view.getNodeView(edge.getSource()), target = view.getNodeView(edge.getTarget());
			g.drawLine((int) x(source), (int) y(source), (int) x(target), (int) y(target));
			if (edge.isDirected()) {
				double angle = Math.atan2(y(target) - y(source), x(target) - x(source));
				int tipX = (int) (x(target) - RADIUS * Math.cos(angle)), tipY = (int) (y(target) - RADIUS * Math.sin(angle));
				g.fillOval(tipX - 4, tipY - 4, 8, 8);
			}
		}
		for (View<CyNode> nodeView : view.getNodeViews()) {
			int x = (int) x(nodeView), y = (int) y(nodeView);
			Paint fill = nodeView.getVisualProperty(BasicVisualLexicon.NODE_FILL_COLOR);
			g.setPaint(fill);
			g.fillOval(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS);
			boolean selected = Boolean.TRUE.equals(network.getRow(nodeView.getModel()).get("selected", Boolean.class));
			g.setColor(selected ? Color.YELLOW.darker() : Color.DARK_GRAY);
			g.setStroke(new BasicStroke(selected ? 4 : 1));
			g.drawOval(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS);
			String name = network.getRow(nodeView.getModel()).get(CyNetwork.NAME, String.class);
			if (name != null) {
				g.setPaint(nodeView.getVisualProperty(BasicVisualLexicon.NODE_LABEL_COLOR));
				g.drawString(name, x - g.getFontMetrics().stringWidth(name) / 2, y + 4);
			}
		}
	}
}
