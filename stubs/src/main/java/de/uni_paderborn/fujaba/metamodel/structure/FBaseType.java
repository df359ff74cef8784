// Stand-in for the host modelling tool.
package de.uni_paderborn.fujaba.metamodel.structure;

public class FBaseType extends FType
{
}
