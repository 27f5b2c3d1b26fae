/*
 * Gives tests a running host with the app started, plus helpers to find its services, task
 * factories, nodes and panel buttons. Each Program starts its own host, so separate instances
 * share no networks or selections. Tasks are looked up by their preferredMenu and title properties
 * and run through the host. Their file output is then read back.
 */
package org.cytoscape.sample.internal;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.AbstractButton;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.standin.Host;
import org.cytoscape.work.Task;
import org.cytoscape.work.TaskFactory;
import org.cytoscape.work.TaskIterator;
import org.osgi.framework.ServiceReference;

/** The program as the host joins it: Felix with the stand-in's services, and the app's CyActivator started in it. */
class Program {
	final Host host;

	Program() throws Exception {
		host = Host.start();
		// The activator registers the app's services in the host's bundle context, where service
		// and task look them up.
		new CyActivator().start(host.context);
	}

	<S> S service(Class<S> type) {
		// Returns the first registered service of the type; with several, which comes first
		// depends on the map's iteration order.
		return host.services(type).keySet().iterator().next();
	}

	Task task(String menu) {
		for (Map.Entry<TaskFactory, ServiceReference<TaskFactory>> factory : host.services(TaskFactory.class).entrySet()) {
			if (menu.equals(factory.getValue().getProperty("preferredMenu") + "." + factory.getValue().getProperty("title"))) {
				// Only the first task of the factory's iterator is returned.
				return factory.getKey().createTaskIterator().next();
			}
		}
		throw new AssertionError("no task factory " + menu);
	}

	/** Runs a task in the host's task manager and gives back what it wrote to its file. */
	String runWritingTask(Task task) throws Exception {
		Path file = Files.createTempFile("task", ".txt");
		file.toFile().deleteOnExit();
		// getField finds only public fields, so the task needs a public field named file. It is
		// replaced before execute so the report goes to the temporary file.
		task.getClass().getField("file").set(task, file.toFile());
		host.execute(new TaskIterator(task));
		// Decodes with the platform default charset.
		return new String(Files.readAllBytes(file));
	}

	CyNetwork open(String example) throws Exception {
		// Example files are resolved against the parent of the working directory.
		return host.open(new File("../" + example)).getModel();
	}

	static CyNode node(CyNetwork network, String column, String value) {
		for (CyNode node : network.getNodeList()) {
			// Compares with equals against the stored value, so the column must hold a String
			// equal to value; the first match in node-list order wins.
			if (value.equals(network.getRow(node).get(column, Object.class))) {
				return node;
			}
		}
		throw new AssertionError("no node with " + column + " " + value);
	}

	static void select(CyNetwork network, CyNode... nodes) {
		for (CyNode node : nodes) {
			// Other nodes keep their selected value; this only adds to the selection.
			network.getRow(node).set("selected", true);
		}
	}

	/** The first button of a type with that text in the ZDOG panel. */
	<B extends AbstractButton> B button(Class<B> type, String text) {
		B button = find((Container) service(CytoPanelComponent.class).getComponent(), type, text);
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		return button;
	}

	private static <B extends AbstractButton> B find(Container container, Class<B> type, String text) {
		for (Component component : container.getComponents()) {
			// A component is checked before its children are searched, so the first hit in
			// depth-first component order is returned.
			if (type.isInstance(component) && text.equals(((AbstractButton) component).getText())) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				B found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
