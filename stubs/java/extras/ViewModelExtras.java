// Stand-in for AndroidX's CreationExtras: no extras are passed.
package extras;

public class ViewModelExtras {
}
