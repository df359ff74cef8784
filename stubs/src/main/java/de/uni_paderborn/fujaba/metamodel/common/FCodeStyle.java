// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.common;

public class FCodeStyle extends FElement
{
}
