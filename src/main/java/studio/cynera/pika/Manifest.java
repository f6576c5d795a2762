/*
 * Holds a constant with the app's C2D_MESSAGE permission name.
 */
package studio.cynera.pika;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE = "studio.cynera.pika.permission.C2D_MESSAGE";
    }
}
