/*
 * A generic contract for a view that receives the presenter driving it.
 */
package wifi.safe.model;

public interface PresenterBinder<T> {
    void bind(T presenter);
}
