// Stand-in for the outside layout library com.adobe.internal.afml, written for this project from its callers.
// The kinds of element node in a layout tree.
package com.adobe.internal.afml;

public enum AFMLTreeNode__TypeId
{
    unset,
    Root,
    SharedData_Data,
    SharedData_PropertySet,
    Layout_Data,
    LayoutRegion_Panel,
    LayoutRegion_PositionedMinimal,
    MasterSequencing_Data,
    MasterSequencing_MasterSequencingRule,
    MasterSequencing_MasterSingleReference,
    MasterSequencing_MasterRepeatableAlternatives,
    MasterSequencing_MasterConditionalAlternativeReference,
    Binding_Data,
    Binding_FlowAssignmentTable,
    Binding_FlowAssignmentComponent,
    Binding_FlowAssignmentSourceListComponent,
    Binding_FlowAssignmentSourceSpecifierComponent,
    Binding_FlowAssignmentTargetListComponent,
    Binding_FlowAssignmentTargetSpecifierComponent,
    Binding_PageSequence,
    Content_FlowInstream,
    Content_Block,
    Content_Inline,
    Content_InlineLeader,
    Content_InlineTextBreakAnchor,
    Content_InlineForeignObjectReference,
    Content_WrapperGeneral
}
