/* Stand-in for the client framework's artifact model interface ActionSubMenu; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;

/**
 * A menu entry holding further entries.
 */
public interface ActionSubMenu extends ActionWidget {

    EList getActionWidgetList();

} // ActionSubMenu
