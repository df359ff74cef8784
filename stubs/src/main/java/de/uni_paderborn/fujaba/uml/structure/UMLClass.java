// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.uml.structure;

import de.uni_paderborn.fujaba.metamodel.structure.FClass;

public class UMLClass extends FClass
{
}
