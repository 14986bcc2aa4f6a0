/* Stand-in for the client framework's artifact model interface ParameterDescriptor; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * The descriptor of an action parameter, with file chooser and length hints.
 */
public interface ParameterDescriptor extends AttributeDescriptor {

    boolean isNewFileResource();

    void setNewFileResource(boolean value);

    boolean isSaveFileResource();

    void setSaveFileResource(boolean value);

    int getLengthLimit();

    void setLengthLimit(int value);

} // ParameterDescriptor
