// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.uml.structure;

import de.uni_paderborn.fujaba.metamodel.common.FDiagram;

public class UMLClassDiagram extends FDiagram
{
}
