package android.databinding;

/**
 * The component interface that the data binding compiler generates. The app's only binding
 * adapter, DeliverDialog.setVisibility, is static, so the component needs no getters.
 */
public interface DataBindingComponent {
}
