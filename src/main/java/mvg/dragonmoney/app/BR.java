/*
 * Holds the binding variable ids, of which only _all, id 0, exists.
 */
package mvg.dragonmoney.app;

public class BR {
  public static final int _all = 0;
}
