package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsSource;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.packages.specialists.PackageFilesSource;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * <p>
 * Root object model class for DDX elements.
 */
@XmlTransient
public class Node implements Cloneable {

    /* ****************************************************************************************
     * static fields
     * **************************************************************************************** */

    /**
     * Logging.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Node.class);


    /* ****************************************************************************************
     * instance fields
     * **************************************************************************************** */

    /** Reference to the top level DDX object model */
    @XmlTransient
    private DDX ddx;

    /** Parent node or <code>null</code> for the top-level ddx element. */
    @XmlTransient
    private Node parent;

    /** DDX element name. */
    @XmlTransient
    private String ddxElementName;

    /** evaluation context */
    @XmlTransient
    private Context context = null;

    /** List of child nodes. */
    @XmlTransient
    private List<Object> children = new ArrayList<Object>();

    /** List of pre-run tasks. */
    @XmlTransient
    private List<Task> preTasks = new LinkedList<Task>();

    /** List of pre-blueprint tasks. */
    @XmlTransient
    private List<Task> preBluePrintTasks = new LinkedList<Task>();

    /** List of post-blueprint tasks. */
    @XmlTransient
    private List<Task> postBluePrintTasks = new LinkedList<Task>();

    /** List of post-run tasks. */
    @XmlTransient
    private List<Task> postTasks = new LinkedList<Task>();

    /** List of import tasks. */
    @XmlTransient
    private List<Task> importTasks = new LinkedList<Task>();


    /* ****************************************************************************************
     * methods
     * **************************************************************************************** */

    /**
     * Create a copy.
     * <p>
     * The task lists are copied; the context and all child nodes are cloned.
     * To override copy behavior, override {@link #setChildren}.
     *
     * @return clone of this
     *
     * @see #setChildren
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so until reassigned below the copy shares every list and the
        // context with this node.
        Node copy = (Node) super.clone();
        // All five task lists get new list objects; the tasks themselves are shared.
        copy.preTasks = new LinkedList<Task>(getPreTasks());
        copy.preBluePrintTasks = new LinkedList<Task>(getPreBluePrintTasks());
        copy.postBluePrintTasks = new LinkedList<Task>(getPostBluePrintTasks());
        copy.postTasks = new LinkedList<Task>(getPostTasks());
        copy.importTasks = new LinkedList<Task>(getImportTasks());

        // children must be special cased for JAXBElements
        List<Object> newChildren = new LinkedList<Object>();

        // The copy holds the original's context reference here, so it is cloned to keep
        // prepare-time changes on one node from reaching the other.
        if (copy.context != null) {
            copy.context = (Context) copy.context.clone();
        }

        // Children are read from this node but collected into newChildren and installed on the
        // copy only at the end via setChildren.
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object child = itr.next();

            if (child instanceof JAXBElement) {
                JAXBElement jbe = (JAXBElement) child;
                // The wrapped value is assumed to be a Node; a JAXBElement around any other type
                // fails here with ClassCastException rather than CloneNotSupportedException.
                Node newChild = (Node) ((Node) jbe.getValue()).clone();
                // The cloned child must point at the copy, otherwise getLocator and getParent on
                // it would still walk the original tree.
                newChild.setParent(copy);
                // The declared type becomes the runtime class of the clone, which may be narrower
                // than the original element's declared type.
                JAXBElement newJBE = new JAXBElement(jbe.getName(),
                        newChild.getClass(),
                        jbe.getScope(),
                        newChild);
                newChildren.add(newJBE);
            } else if (child instanceof Node) {
                Node newChild = (Node) ((Node) child).clone();
                newChild.setParent(copy);
                newChildren.add(newChild);
            } else if (child instanceof String) {
                // Strings are immutable, so sharing them between original and copy is harmless.
                newChildren.add(child);
            } else {
                // Any child that is not a Node, a JAXBElement holding one, or a String aborts the
                // whole clone.
                throw new CloneNotSupportedException("class: " + child.getClass().getName());
            }
        }

        // Goes through setChildren so subclasses keeping children elsewhere can redirect the new
        // list; this also turns the LinkedList into an ArrayList.
        copy.setChildren(newChildren);

        return copy;
    }

    /**
     * Recursively assigns element name and parent property.
     * <p>
     * This must be called before any other methods.
     *
     * @param owner      The parent of this node, or <code>null</code> for the root DDX node.
     * @param owningDDX  The top level DDX
     * @param elementName the DDX element name
     */
    public void identify(final Node owner,
                         final DDX owningDDX,
                         final String elementName) {
        // Parent, DDX and name are set before descending so children see a fully identified
        // parent.
        setParent(owner);
        setDdx(owningDDX);
        setDDXElementName(elementName);

        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = itr.next();
            String name = null;
            Node node = null;
            // For wrapped children the XML element's local name is used as the element name.
            if (o instanceof JAXBElement<?>) {
                JAXBElement jbe = (JAXBElement<?>) o;
                name = jbe.getName().getLocalPart();
                node = (Node) jbe.getValue();
            } else if (o instanceof Node) {
                node = (Node) o;
                String className = node.getClass().getName();
                // For bare Node children the simple class name stands in, e.g. "a.b.Foo" gives
                // "Foo"; a class in the default package gives the whole name since lastIndexOf
                // returns -1.
                name = className.substring(className.lastIndexOf(".") + 1);
            }

            // unknown objects are not descended into
            if (node != null) {
                // setDDXElementName keeps an existing name, so calling identify again does not
                // rename a node.
                node.identify(this, owningDDX, name);
            }
        }
    }

    /**
     * Operation executed on elements being replaced during DDX objectmodel post-parsing.
     * <p>
     * Guaranteed to be post-{@link #identify}.
     * <p>
     * Default implementation is to recursively {@link #install} all children,
     * replacing child with result of install().
     *
     * @return result to replace this node with or <code>null</code>
     *         if node doesn't want to be replaced.  This list is inserted into
     *         the children list of this nodes parent.  Thus a node should only
     *         do this if it's parent allows children lists.
     */
    public List<Object> install() {

        // NOTE: DDM can insert children wrapped in JAXB ellipses via install()
        for (int i = 0; i < getChildren().size(); i++) {
            // The list is indexed rather than iterated because it is changed in place below; an
            // iterator would fail on the modification.
            Object o = convertChild(getChildren().get(i));

            if (o instanceof Node) {
                Node node = (Node)o;
                List<Object> list = node.install();
                // A null or empty result leaves the child in place, so a node cannot remove itself
                // by returning an empty list.
                if ((list != null) && (list.size() > 0)) {
                    getChildren().remove(i);
                    getChildren().addAll(i,list);
                    // Stepping back makes the loop revisit index i, so the first replacement is
                    // installed as well; a replacement that always returns itself would loop
                    // without end.
                    i--;
                }
            }
        }

        // The base node never asks to be replaced.
        return null;
    }

    /**
     * Element order independent validation.
     * <p>
     * Default implementation is to recursively {@link #validate} all
     * children.  But subclasses can override validate() and not call
     * super.validate() as children nodes are validated elsewhere.
     */
    public void validate() {

        // NOTE: DDM can insert children wrapped in JAXB ellipses via install()
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = convertChild(itr.next());

            if (o instanceof Node) {
                Node node = (Node) o;
                node.validate();
            }
        }
    }

    /**
     * Document order dependent pre-execution operations.
     * <p>
     * Default implementation is to recursively {@link #prepare} all
     * children.
     * <p>
     * The "prepare" methods update ddx objects by resolving property references or by
     * decorating them with additional information. The name prepare describes the primary purpose of this method.
     * <p>
     * Note that prepare() is also called as needed by runtime specialists to evaluate property
     * references.
     * <p>
     * The prepare operations are:
     * <ul>
     * <li> update ddx objects for which properties have been declared.
     * <li> update FileAttachmentsSource and PackageFilesSource object models to contain a unique filename.
     * <li> query nodes create their context executor objects.
     * </ul>
     *
     * @param ctx The current context.
     */
    public void prepare(final Context ctx) {
        // Non-context nodes pass the caller's context straight through, so their children's
        // changes reach the caller's context.
        Context localContext = ctx;
        List<ContextNode> secondPass = new LinkedList<ContextNode>();
        List<ContextCollectorNode> thirdPass = new LinkedList<ContextCollectorNode>();
        List<FileAttachmentsSource> attachmentNodesList = new LinkedList<FileAttachmentsSource>();
        List<String> originalAttachmentFileNamesList = new LinkedList<String>();
        List<String> updatedAttachmentFileNamesList = new LinkedList<String>();
        List<PackageFilesSource> packageFilesNodesList = new LinkedList<PackageFilesSource>();
        List<String> originalPackageFileNamesList = new LinkedList<String>();
        List<String> updatedPackageFileNamesList = new LinkedList<String>();


        // Create a copy the context for this context node.
        // Future updates to the global context (eg. addQuery)
        // will not effect the context used by the nodes children.
        if (this instanceof ContextNode || this instanceof ContextCollectorNode) {
            try {
                // Cloning shields children from later changes to the caller's context; the clone
                // is also kept in the field for getContext.
                context = (Context) ctx.clone();
                localContext = context;
            } catch (CloneNotSupportedException e) {
                // this shouldn't happen
                LOGGER.log(DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION, localContext.getClass().getName());
            }
        }

        Iterator<Object> itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = convertChild(itr.next());

            if (o instanceof Node) {
                if (o instanceof FileAttachmentsSource) {
                    attachmentNodesList.add((FileAttachmentsSource) o);
                    // Names are recorded before any renaming, so a generated name that equals a
                    // later sibling's original name is skipped.
                    originalAttachmentFileNamesList.add(((FileAttachmentsSource)o).getFile().getFilename());
                }
                if (o instanceof PackageFiles) {
                    Specialist specialist = ((PackageFiles)o).getSpecialist();
                    // Only a PackageFilesSource specialist with a File name takes part in the
                    // renaming; without one the document's own name is used later.
                    if (specialist != null && specialist instanceof PackageFilesSource
                            && ((PackageFilesSource) specialist).getFilename().length() > 0) {
                        packageFilesNodesList.add((PackageFilesSource)specialist);
                        originalPackageFileNamesList.add(((PackageFilesSource) specialist).getFilename());
                    }
                }
                // Note: decoupled from if/else-if structure to pick up FileAttachmentSource instances.
                if (o instanceof ContextCollectorNode) {
                    thirdPass.add((ContextCollectorNode)o);
                } else if (o instanceof ContextNode) {
                    secondPass.add((ContextNode)o);
                } else {
                    Node node = (Node) o;
                    // Plain nodes are prepared right away, in document order, before any renaming
                    // below.
                    node.prepare(localContext);
                }
            }
        }

        // Attachment names are made unique among siblings only, comparing case-insensitively; the
        // first occurrence keeps its name. E.g. a.txt, A.txt, a.txt become a.txt, A_0001.txt,
        // a_0002.txt.
        ListIterator<FileAttachmentsSource> itr1 = attachmentNodesList.listIterator();
        while (itr1.hasNext()) {

            // check if given file name is unique
            FileAttachmentsSource currentAttachment = itr1.next();
            String currentAttachmentFileName = currentAttachment.getFile().getFilename();
            int i = 0;
            String uniqueFilename = currentAttachmentFileName;
            // The do/while also skips suffixes that match any sibling's original name, so a later
            // sibling named a_0001.txt keeps its name.
            while (updatedAttachmentFileNamesList.contains(uniqueFilename.toLowerCase())) {
                do {
                    i++;
                    uniqueFilename = getUniqueFilename(currentAttachmentFileName, i);
                } while (originalAttachmentFileNamesList.contains(uniqueFilename.toLowerCase()));
            }

            // set new filename if necessary
            currentAttachment.getFile().setFilename(uniqueFilename);

            // add to updated
            updatedAttachmentFileNamesList.add(uniqueFilename.toLowerCase());
        }

        // Package file names follow the same renaming rules as attachments, tracked separately, so
        // an attachment and a package file may share a name.
        ListIterator<PackageFilesSource> itr2 = packageFilesNodesList.listIterator();
        while (itr2.hasNext()) {

            // check if given file name is unique
            PackageFilesSource currentPackageFile = itr2.next();
            String currentPackageFileName = currentPackageFile.getFilename();
            int i = 0;
            String uniqueFilename = currentPackageFileName;
            while (updatedPackageFileNamesList.contains(uniqueFilename.toLowerCase())) {
                do {
                    i++;
                    uniqueFilename = getUniqueFilename(currentPackageFileName, i);
                } while (originalPackageFileNamesList.contains(uniqueFilename.toLowerCase()));
            }

            // set new filename if necessary
            currentPackageFile.setFilename(uniqueFilename);

            // add to updated
            updatedPackageFileNamesList.add(uniqueFilename.toLowerCase());
        }


        // Context nodes run after all plain siblings and the renaming, so they see the siblings'
        // final names and resolved properties.
        Iterator<ContextNode> itr3 = secondPass.iterator();
        while (itr3.hasNext()) {
            Node node = (Node)itr3.next();
            node.prepare(localContext);
        }

        // prepare collectors after the queries have been placed on the context
        Iterator<ContextCollectorNode> itr4 = thirdPass.iterator();
        while (itr4.hasNext()) {
            Node node = (Node)itr4.next();
            node.prepare(localContext);
        }
    }

    /**
     * Pre-execution operations.
     * <p>
     * Default implementation is to recursively {@link #preExecute} all
     * children.  It also executes all the pre-run tasks added during prepare.
     *
     * @exception DDXMException if there are validation failures.
     * @exception IOException if there are errors reading files.
     */
    public void preExecute() throws DDXMException, PDFMException, IOException {

        // Children run their pre-execution before this node's own pre-tasks.
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = convertChild(itr.next());

            if (o instanceof Node) {
                Node node = (Node) o;
                node.preExecute();
            }
        }

        // A failing task stops the loop; later tasks and sibling nodes do not run.
        Iterator<Task> itr1 = getPreTasks().iterator();
        while (itr1.hasNext()) {
            Task task = itr1.next();
            task.execute();
        }
    }

    /**
     * Run time operations.
     * <p>
     * Default implementation is to recursively {@link #execute} all
     * children, then run the pre-blueprint tasks, the blueprint, the import tasks
     * and the post-blueprint tasks.
     * <p>
     * The {@link #prepare} method is called implicitly before any runtime specialist
     * needs evaluate property or document references.
     *
     * @exception DDXMException if there are validation failures.
     * @exception IOException if there are errors reading files.
     */
    public void execute() throws DDXMException, PDFMException, IOException {
        // Children execute first, so their results exist before this node's blueprint runs.
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = convertChild(itr.next());

            if (o instanceof Node) {
                Node node = (Node) o;
                node.execute();
            }
        }

        // execute pre-blueprint tasks created during runtime
        Iterator<Task> itr1 = getPreBluePrintTasks().iterator();
        while (itr1.hasNext()) {
            Task task = itr1.next();
            task.execute();
        }

        // execute blueprint tasks
        if (this instanceof BluePrintNode) {
            BluePrint blueprint = ((BluePrintNode) this).getBluePrint();

            if (blueprint != null) {
                // Order is fixed: blueprint preExecute, execute and preImportExecute, then import
                // tasks, then postExecute, then post-blueprint tasks.
                blueprint.preExecute();
                blueprint.execute();
                blueprint.preImportExecute();
            }
        }

        // execute import tasks created during runtime
        Iterator<Task> itr2 = getImportTasks().iterator();
        while (itr2.hasNext()) {
            Task task = itr2.next();
            task.execute();
        }


        // execute blueprint tasks
        if (this instanceof BluePrintNode) {
            BluePrint blueprint = ((BluePrintNode) this).getBluePrint();

            if (blueprint != null) {
                blueprint.postExecute();
            }
        }

        // execute post-blueprint tasks created during runtime
        Iterator<Task> itr3 = getPostBluePrintTasks().iterator();
        while (itr3.hasNext()) {
            Task task = itr3.next();
            task.execute();
        }
    }

    /**
     * Post-execution operations.
     * <p>
     * Default implementation is to recursively {@link #postExecute} all children.
     * It also executes all the post-run tasks added during execution.
     */
    public void postExecute() throws DDXMException, PDFMException, IOException {
        // Children finish post-execution before this node's post-tasks run.
        Iterator itr = getChildren().iterator();
        while (itr.hasNext()) {
            Object o = convertChild(itr.next());

            if (o instanceof Node) {
                Node node = (Node) o;
                node.postExecute();
            }
        }

        Iterator<Task> itr1 = getPostTasks().iterator();
        while (itr1.hasNext()) {
            Task task = itr1.next();
            task.execute();
        }
    }

    /**
     * Status output.
     */
    public void debug() {
        debug("");
    }

    /**
     * Status output.
     * @param indent  The prefix prepended to each logged line
     */
    public void debug(final String indent) {

        // The whole subtree is skipped when FINER is off, so toString is never called then.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer(indent + this.toString());

            Iterator itr = getPreTasks().iterator();
            while (itr.hasNext()) {
                LOGGER.finer(indent + "pre:    " + itr.next().toString());
            }

            Iterator itr1 = getPreBluePrintTasks().iterator();
            while (itr1.hasNext()) {
                LOGGER.finer(indent + "preBP:  " + itr1.next().toString());
            }

            Iterator itr2 = getPostBluePrintTasks().iterator();
            while (itr2.hasNext()) {
                LOGGER.finer(indent + "postBP: " + itr2.next().toString());
            }

            Iterator itr3 = getPostTasks().iterator();
            while (itr3.hasNext()) {
                LOGGER.finer(indent + "post:   " + itr3.next().toString());
            }

            // Children are indented two more spaces per level; import tasks are not logged.
            Iterator itr4 = getChildren().iterator();
            while (itr4.hasNext()) {
                Object o = convertChild(itr4.next());
                if (o instanceof Node) {
                    Node node = (Node) o;
                    node.debug(indent + "  ");
                }
            }
        }
    }

    /*
     * The following methods are the supporting structure.
     */

    /**
     * @return the locator IDs of this node and its ancestors, from the root,
     *         each preceded by "/".
     */
    public final String getLocator() {
        // Recurses to the root, e.g. root "ddx" with child "PDF" gives "/ddx/PDF"; before identify
        // the IDs are null and print as "null".
        return (parent == null ? "" : getParent().getLocator()) + "/" + getLocatorID();
    }

    /**
     * @return the locator ID of this node; by default its DDX element name.
     */
    public String getLocatorID() {
        return getDDXElementName();
    }

    /**
     * Getter for DDX instance.
     * <p>
     * The DDX is only available after {@link #identify} has been called.
     * @return the current DDX object
     */
    public DDX getDdx() {
        return ddx;
    }

    /**
     * Setter for DDX instance.
     * @param ddx the ddx object
     */
    public void setDdx(DDX ddx) {
        this.ddx = ddx;
    }

    /**
     * Getter for parent.
     * <p>
     * The parent is only available once {@link #identify} has been called.
     * @return the parent of this node or <code>null</code> for the root node.
     */
    public Node getParent() {
        return parent;
    }

    /**
     * Setter for parent.
     * @param parent the parent of this node or <code>null</code> for the root node.
     */
    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * Getter for children.
     *
     * @return the list of children, possibly wrapped in JAXBElements
     */
    public List<Object> getChildren() {
        return children;
    }

    /**
     * Obtain des-ellipsed child.
     * <p>DDM can in some cases set value objects in ellipses, so this helper should be used
     * rather than directly accessing the list.
     * @param child DDX model object, possible ellipsed.
     * @return des-ellipsed child.
     */
    public static Object convertChild(final Object child) {
        // Only the wrapped value is returned; the wrapper's element name is lost.
        if (child instanceof JAXBElement) {
            return ((JAXBElement) child).getValue();
        }
        return child;
    }

    /**
     * Setter for children.
     * <p>
     * Replaces the children with a copy of the given list.  Subclasses whose
     * {@link #getChildren} does not return this node's own list must override
     * this method.
     * @param newChildren new list of children
     */
    public void setChildren(final List<Object> newChildren) {
        // Checked only with assertions on; if getChildren returns another list, this method would
        // change the unused field while callers keep reading the old list.
        assert (getChildren() == this.children) :
                "must override Node.setChildren(List)";

        // A fresh list is made, so later changes to the argument do not reach this node; a null
        // argument throws NullPointerException.
        this.children = new ArrayList<Object>();
        this.children.addAll(newChildren);
    }

    /**
     * Getter for pre-run tasks.
     * @return a list of pre-run tasks
     */
    public List<Task> getPreTasks() {
        return preTasks;
    }

    /**
     * Getter for pre-blueprint tasks.
     * @return a list of pre-blueprint tasks
     */
    public List<Task> getPreBluePrintTasks() {
        return preBluePrintTasks;
    }

    /**
     * Getter for post-blueprint tasks.
     * @return a list of post-blueprint tasks
     */
    public List<Task> getPostBluePrintTasks() {
        return postBluePrintTasks;
    }

    /**
     * Getter for post-run tasks.
     * @return a list of post-run tasks
     */
    public List<Task> getPostTasks() {
        return postTasks;
    }

    /**
     * Getter for import tasks.
     * @return a list of import tasks
     */
    public List<Task> getImportTasks() {
        return importTasks;
    }

    /**
     * Getter for DDX element name of the node.
     * <p>
     * Only available once {@link #identify} has been called.
     * @return the DDX element name
     */
    public String getDDXElementName() {
        return ddxElementName;
    }

    /**
     * Set the DDX element name of this node, unless it is already set.
     * @param name a DDX Element Name
     */
    protected void setDDXElementName(final String name) {
        // Only the first name is kept, so a name set before identify survives it.
        if (ddxElementName == null) {
            ddxElementName = name;
        }
    }

    /**
     * Get the context. This context is only in effect during the <code>prepare</code>
     * call.
     * @return The context that was in effect during a call to <code>prepare</code>
     */
    protected Context getContext() {
        return context;
    }

    /*
     * Utility methods
     */

    /**
     * Returns the next unique filename for the DDX Result Filesource, FileAttachmentsSource
     * or PackageFilesSource.
     *
     * <p>
     * To generate the unique filename, the following naming convention is used:
     * <pre>
     *   Original name: MyFile.txt
     *   1st duplicate: MyFile_0001.txt
     *   2nd duplicate: MyFile_0002.txt
     *   N. duplicate:  MyFile_{N.zeropad}.txt
     * </pre>
     *
     * @param filename  the filename to be used (DDX Result Filesource or a FileAttachmentsSource or
     *                  PackageFilesSource filename)
     * @param appendNum an appended number for unique naming, zero for no modification,
     *                  otherwise name_NNNN, where NNNN is the zero-padded number.
     * @return unique name based on the specified filename and appended number.
     */
    public String getUniqueFilename(String filename, int appendNum) {
        String NAMEKEY_COUNT_FORMAT = "0000";

        // Zero returns the input unchanged, so the first occurrence keeps its name.
        if (appendNum != 0) {
            // compose file name of format: baseName_NNNN.extension
            StringBuffer unameBuf = new StringBuffer();
            // The code assumes element 0 is the base name and element 1 is the extension or null;
            // with no extension no dot is added.
            String[] nameAri = FileUtil.basenameExtension(filename);

            DecimalFormat dfIndex = new DecimalFormat(NAMEKEY_COUNT_FORMAT); // 0000
            // The pattern pads to at least four digits and does not cut off larger numbers, e.g. 7
            // gives "0007" and 12345 gives "12345"; negative numbers keep their minus sign.
            String intStr = dfIndex.format(new Integer(appendNum).doubleValue());

            unameBuf.append(nameAri[0]);
            unameBuf.append("_");
            unameBuf.append(intStr);
            if (nameAri[1] != null) {
                unameBuf.append(".");
                unameBuf.append(nameAri[1]);
            }
            filename = unameBuf.toString();
        }
        return filename;
    }
}
