package de.obmerex.features;

public interface QualifiedFieldHandler extends ReferenceHandler
{
   ClassHandler getKeyType();

   /**
    * @throws UnsupportedOperationException where the key's name is not known
    */
   String getKeyName();
}
