// Stand-in for a library base class that declares nothing the app uses.
package common;

public abstract class BaseItem {
}
