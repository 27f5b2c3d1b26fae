// Stand-in for Cytoscape (stubs/): written from the app's callers, not Cytoscape's own code.
package org.cytoscape.work;

public abstract class AbstractTask implements Task {
}
