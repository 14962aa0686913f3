// Stand-in for the language runtime's service interface of native element providers.
package org.belmezo.spi;

import org.belmezo.natives.NativeElementRepository;

public interface NativeElementProvider {
    void populateNatives(NativeElementRepository repo);
}
