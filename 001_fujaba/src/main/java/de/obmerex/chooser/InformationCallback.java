package de.obmerex.chooser;

/**
 * Tells the texts of a list element that a pattern is matched against.
 */
public interface InformationCallback
{
   String getDescription(Object o);

   String getValue(Object o);
}
