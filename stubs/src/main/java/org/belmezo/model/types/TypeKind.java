// Stand-in for the language runtime's type kinds, those the provider uses.
package org.belmezo.model.types;

public enum TypeKind {
    OBJECT, STRING, JSON, BOOLEAN, INT, ARRAY, RECORD
}
