/* Stand-in for the client framework's dct model package DctPackageImpl; called members only. */

package com.ibm.rational.dct.artifact.dct.impl;

import com.ibm.rational.dct.artifact.dct.DctFactory;
import com.ibm.rational.dct.artifact.dct.DctPackage;
import com.ibm.rational.dct.artifact.dct.DefectType;
import com.ibm.rational.dct.artifact.dct.FeatureType;
import com.ibm.rational.dct.artifact.dct.Task;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the dct model, built like the generated provider packages.
 */
public class DctPackageImpl extends EPackageImpl implements DctPackage {

    private EClass featureTypeEClass = null;

    private EClass defectTypeEClass = null;

    private EClass taskEClass = null;

    private DctPackageImpl() {
        super(eNS_URI, DctFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, initializes and registers the package on the first call; later calls return the
     * registered instance.
     */
    public static DctPackage init() {
        if (isInited) {
            return (DctPackage) EPackage.Registry.INSTANCE.getEPackage(DctPackage.eNS_URI);
        }

        // Obtain or create and register package
        DctPackageImpl theDctPackage = (DctPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) instanceof DctPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) : new DctPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theDctPackage.createPackageContents();

        // Initialize created meta-data
        theDctPackage.initializePackageContents();

        EPackage.Registry.INSTANCE.put(DctPackage.eNS_URI, theDctPackage);
        return theDctPackage;
    }

    public EClass getFeatureType() {
        return featureTypeEClass;
    }

    public EClass getDefectType() {
        return defectTypeEClass;
    }

    public EClass getTask() {
        return taskEClass;
    }

    public DctFactory getDctFactory() {
        return (DctFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes
        featureTypeEClass = createEClass(FEATURE_TYPE);
        defectTypeEClass = createEClass(DEFECT_TYPE);
        taskEClass = createEClass(TASK);
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Initialize classes
        initEClass(featureTypeEClass, FeatureType.class, "FeatureType", true, true, true);
        initEClass(defectTypeEClass, DefectType.class, "DefectType", true, true, true);
        initEClass(taskEClass, Task.class, "Task", true, true, true);

        // Create resource
        createResource(eNS_URI);
    }

} // DctPackageImpl
