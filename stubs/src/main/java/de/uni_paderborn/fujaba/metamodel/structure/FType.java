// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

import de.uni_paderborn.fujaba.metamodel.common.FElement;

public class FType extends FElement
{
}
