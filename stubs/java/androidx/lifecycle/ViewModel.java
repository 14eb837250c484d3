// Stand-in for AndroidX's ViewModel: the base class of the screens' view models.
package androidx.lifecycle;

public abstract class ViewModel {
}
