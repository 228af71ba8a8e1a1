package in.rg.rgvtrack.data.local;

/**
 * Local-database side of the data layer. The app keeps nothing in a database yet, so it declares
 * no methods.
 */
public interface DbHelper {
}
