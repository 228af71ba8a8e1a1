/*
 * Empty marker interface with no methods and no contract for implementers.
 */
package in.rg.rgvtrack.data;

public interface BaseDataService {
}
