/*
 * Declares a single no-argument delete() operation for implementing classes to supply.
 */
package app.data.realm;

public interface Deletable {
    void delete();
}
