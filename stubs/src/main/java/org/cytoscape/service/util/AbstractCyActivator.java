// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.service.util;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public abstract class AbstractCyActivator implements BundleActivator {
	protected <S> S getService(BundleContext bc, Class<S> type) {
		ServiceReference<S> reference = bc.getServiceReference(type);
		if (reference == null) {
			throw new IllegalStateException("no service " + type.getName());
		}
		return bc.getService(reference);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void registerService(BundleContext bc, Object service, Class<?> type, Properties props) {
		bc.registerService(type.getName(), service, (Dictionary) props);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void registerAllServices(BundleContext bc, Object service, Properties props) {
		List<String> names = new ArrayList<String>();
		for (Class<?> c = service.getClass(); c != null; c = c.getSuperclass()) {
			for (Class<?> i : c.getInterfaces()) {
				names.add(i.getName());
			}
		}
		bc.registerService(names.toArray(new String[0]), service, (Dictionary) props);
	}

	/**
	 * Empty in this stub, unlike Cytoscape's activator, which unregisters the services it
	 * registered when the bundle stops.
	 */
	public void stop(BundleContext bc) {
	}
}
