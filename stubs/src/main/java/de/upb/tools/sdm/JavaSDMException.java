// Stand-in for the host modelling tool.
package de.upb.tools.sdm;

public class JavaSDMException extends RuntimeException
{
}
