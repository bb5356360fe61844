// Stand-in for AndroidX lifecycle CreationExtras (renamed).
package unnamed;

public class ViewModelExtras {
}
