/*
 * Holds one SingletonHelper, created when this class is initialized and returned by getInstance.
 */
package unnamed;

final class SingletonHolder {
   private static final SingletonHelper INSTANCE = new SingletonHelper();

   static SingletonHelper getInstance() {
      return INSTANCE;
   }
}
